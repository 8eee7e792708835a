package viewmodel;

/**
 * What AppCompatUtils.createViewModelFactory asks of an activity's component.
 */
public interface ActivityEntryPoint {
}

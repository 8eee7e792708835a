package viewmodel;

/**
 * What AppCompatUtils.buildSession asks of an activity's component.
 */
public interface ActivityEntryPoint {
}

package Z4

import android.content.Context
import dagger.hilt.internal.GeneratedComponent
import viewmodel.ActivityEntryPoint

/**
 * An activity's component: the application, whose settings its view models read, and the
 * activity whose view models they are.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: Context,
    @JvmField val retainedComponent: Any,
) : GeneratedComponent, ActivityEntryPoint

package work

import androidx.work.WorkManager

/** The app's handle on WorkManager. */
interface WorkManagerWrapper

class WorkManagerWrapperImpl(val workManager: WorkManager) : WorkManagerWrapper

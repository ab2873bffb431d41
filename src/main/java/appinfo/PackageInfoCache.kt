package appinfo

import android.content.pm.PackageInfo

/** The app's package info, looked up once per process. */
object PackageInfoCache {
    var packageInfo: PackageInfo? = null
}

// Stand-in for CameraX's image reader proxy (Google Maven only) under an obfuscated name: the reader it wraps.
package com.google.android.gms.internal.measurement

import android.media.ImageReader

class M1_2(val reader: ImageReader)

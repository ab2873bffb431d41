// Stand-in for androidx.activity's PickVisualMediaRequest (a Google-Maven AAR) under its obfuscated name: the kind of
// media the photo picker shows.
package y1

import androidx.activity.result.contract.ActivityResultContracts

class o_2(val mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType)

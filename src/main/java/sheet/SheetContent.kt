package sheet

/** What a sheet shows: a composable lambda as the decompiled code holds one (composer, changed). */
typealias SheetContent = Function2<Any?, Any?, Any?>

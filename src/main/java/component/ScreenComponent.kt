package component

/** The component behind a screen that the root shows; screens.ScreenContent draws it. */
interface ScreenComponent

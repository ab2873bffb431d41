package upsellscopes

/** Recomposes AppUtils.upsellContent (showUpgradeContent) with the arguments it was drawn with: ComposeDispatcher disp 3. */
typealias UpsellRestart = app.ui.components.ComposeDispatcher

// Stand-ins for Compose's style resolution under invented names: pending style blocks applied in order on a scope
// seeded with the current style.
package styling

import theme.ResolvedStyle

class StyleAccumulator(var current: ResolvedStyle?, val pending: List<Any?>)

class StyleScope(var style: ResolvedStyle?)

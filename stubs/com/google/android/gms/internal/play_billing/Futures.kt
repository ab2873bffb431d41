// Stand-ins for Play Billing's internal future classes (Google Maven only) under obfuscated names: D1_2 the future,
// C1 a waiting thread's node, S0_2 a listener's node, L_2 a future whose fields are updated atomically.
package com.google.android.gms.internal.play_billing

open class D1_2

open class C1

open class S0_2

open class L_2

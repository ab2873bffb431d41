// Stand-in for androidx.activity.compose's ManagedActivityResultLauncher under an invented name.
package launcher

typealias ResultLauncher = w1.m_2

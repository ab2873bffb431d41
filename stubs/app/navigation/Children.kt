// Stand-in for Decompose's Compose extensions under invented names: the child stack's host (Children) and its
// animations, handing on to the served extensions-compose.
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import composable.contentOf

fun fadeTransition(): StackAnimator = fade()

fun <C : Any, T : Any> stackTransition(animator: StackAnimator): StackAnimation<C, T> = stackAnimation(animator)

/** The active child of [stack], drawn by [content] (a composable taking the created child). */
@Composable
fun <C : Any, T : Any> ChildStackHost(stack: Value<ChildStack<C, T>>, modifier: Modifier, animation: StackAnimation<C, T>?, content: Any) =
    Children(stack, modifier, animation, contentOf<@Composable (Child.Created<C, T>) -> Unit>(content))

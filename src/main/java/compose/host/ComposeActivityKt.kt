/*
 * Lets an activity show Compose content as its whole view. It reuses a ComposeView already
 * installed in the content root or installs a new one, after making the activity the view tree's
 * lifecycle, view model and saved state owner.
 */
package compose.host

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

private val wrapContentParams = ViewGroup.LayoutParams(
  ViewGroup.LayoutParams.WRAP_CONTENT,
  ViewGroup.LayoutParams.WRAP_CONTENT
)

fun ComponentActivity.setComposeContent(
  parentCompositionContext: CompositionContext? = null,
  content: @Composable () -> Unit
) {
  val root = window.decorView.findViewById<ViewGroup>(android.R.id.content)
  // Only the first child of the content root is checked; any other view there leads to a new
  // ComposeView replacing the content.
  val composeView = (root.getChildAt(0) as? ComposeView)

  if (composeView != null) {
    composeView.apply {
      setParentCompositionContext(parentCompositionContext)
      setContent(content)
    }
  } else {
    val newComposeView = ComposeView(this).apply {
      setParentCompositionContext(parentCompositionContext)
      setContent(content)
    }
    // Owners are set before setContentView attaches the new view, so it finds them on first
    // attach.
    initViewTreeOwners()
    setContentView(newComposeView, wrapContentParams)
  }
}

// Registers the activity as lifecycle, view model store and saved state owner of the
// decor view where none is set yet, so the ComposeView can find them.
private fun ComponentActivity.initViewTreeOwners() {
  val decorView = window.decorView
  if (ViewTreeLifecycleOwner.get(decorView) == null) {
    ViewTreeLifecycleOwner.set(decorView, this)
  }
  if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
    ViewTreeViewModelStoreOwner.set(decorView, this)
  }
  if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
    ViewTreeSavedStateRegistryOwner.set(decorView, this)
  }
}

// Test helper: the texts that the Compose content under a view shows, and taps on it, laid out first as Compose's own test rule does.
package com.galtetia.myresource.container

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * Walks the view tree depth-first; any ViewRootForTest is measured and laid out first so that its
 * semantics match the latest state, and it contributes its nodes, merged or unmerged as asked,
 * while other views contribute none.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(merged)
    is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it), merged) }
    else -> emptyList()
}

/**
 * A node can hold several texts, and a node with none yields an empty list.
 */
private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/**
 * Unmerged, so that each text comes from its own node; in the merged tree a clickable's child
 * texts fold into it, which is why tapText uses merged nodes.
 */
fun composeTexts(view: View): List<String> = composeNodes(view, false).flatMap { it.texts() }

/** Taps the [index]th enabled clickable node showing [text]; false while there is none. */
fun tapText(view: View, text: String, index: Int = 0): Boolean = composeNodes(view, true)
    .filter { text in it.texts() && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }.getOrNull(index)
    ?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true

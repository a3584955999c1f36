/*
 * Gives fragments a default onCreateView that returns a ComposeView rendering the given content
 * inside RepublicTheme.
 */
package com.galtetia.myresource.common.ui

import android.content.Context
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.galtetia.myresource.common.ui.compose.RepublicTheme

interface ComposeFragmentDelegate {

    fun onCreateView(
        context: Context,
        content: @Composable () -> Unit
    ): View {

        @Suppress("DEPRECATION")
        return ComposeView(context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // for a fragment follows its view lifecycle rather than window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy
                    .DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                RepublicTheme(content = content)
            }
        }
    }
}

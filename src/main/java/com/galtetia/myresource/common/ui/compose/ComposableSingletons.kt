/*
 * Keeps composable lambdas that capture nothing as fields of nested objects, so each lambda is
 * built once and reused. The TextField lambdas pass fixed sample text: empty, with an error
 * message, multi-line and plain.
 */
package com.galtetia.myresource.common.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Composable lambdas that capture nothing, held once per source file.
object ComposableSingletons {

    object ErrorKt {
        internal val lambda_1: @Composable () -> Unit = {
            Error {}
        }
    }

    object InProgressKt {
        internal val lambda_1: @Composable () -> Unit = {
            InProgress()
        }
    }

    object TextCheckboxKt {
        /**
         * Shows the string it receives, styled with MaterialTheme.typography.b().
         */
        internal val lambda_1: @Composable (String) -> Unit = {
            Text(it, style = MaterialTheme.typography.b())
        }
    }

    object TextFieldKt {
        internal val lambda_1: @Composable () -> Unit = {
            TextField("", "Comments", errorMessage = null) {}
        }

        /**
         * Pairs a short value with a non-null error message.
         */
        internal val lambda_2: @Composable () -> Unit = {
            TextField("Tes", "Comments", errorMessage = "This field is required") {}
        }

        /**
         * Three lines joined by newlines, with singleLine set to false.
         */
        internal val lambda_3: @Composable () -> Unit = {
            TextField(
                "Testing text...\nTesting another line...\nAnd another line...",
                "Comments",
                singleLine = false
            ) {}
        }

        internal val lambda_4: @Composable () -> Unit = {
            TextField("Testing text...", "Comments") {}
        }
    }
}

/*
 * Renders a model stream; the returned Disposable lets BaseMobiusFragment stop rendering when the
 * loop disconnects.
 */
package com.galtetia.myresource.common.ui

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import com.galtetia.myresource.common.domain.Model

interface ModelRenderer<M : Model> {

    fun render(models: Observable<M>): Disposable
}

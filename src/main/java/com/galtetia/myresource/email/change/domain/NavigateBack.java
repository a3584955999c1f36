package com.galtetia.myresource.email.change.domain;

import com.galtetia.myresource.common.domain.Effect;

public final class NavigateBack implements Effect {
    /**
     * Single shared instance; implements Effect directly, not EmailChangeEffect.
     */
    public static final NavigateBack INSTANCE = new NavigateBack();;

    private NavigateBack() {
    }
}

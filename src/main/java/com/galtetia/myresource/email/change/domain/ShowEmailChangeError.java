package com.galtetia.myresource.email.change.domain;

import com.galtetia.myresource.common.domain.Effect;

public final class ShowEmailChangeError implements Effect {
    /**
     * Single shared instance; implements Effect directly, not EmailChangeEffect.
     */
    public static final ShowEmailChangeError INSTANCE = new ShowEmailChangeError();

    private ShowEmailChangeError() {
    }
}

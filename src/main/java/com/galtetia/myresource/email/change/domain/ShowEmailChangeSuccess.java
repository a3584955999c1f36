package com.galtetia.myresource.email.change.domain;

import com.galtetia.myresource.common.domain.Effect;

/**
 * Both an EmailChangeEffect and an Effect, with one shared instance.
 */
public final class ShowEmailChangeSuccess extends EmailChangeEffect implements Effect {
    public static final ShowEmailChangeSuccess INSTANCE = new ShowEmailChangeSuccess();

    private ShowEmailChangeSuccess() {
        super(null);
    }
}

package com.galtetia.myresource.password.update.domain;

/**
 * Abstract, so every form state is a subclass, and each passes null to the parent.
 */
public abstract class UpdatePasswordFormState extends UpdatePasswordEffect {

    protected UpdatePasswordFormState() {
        super(null);
    }

}

package com.galtetia.myresource.signup.domain;

/**
 * Stateless singleton effect. The private constructor leaves INSTANCE as the only value.
 */
public final class SignUpStepC extends SignUpEffect {
    public static final SignUpStepC INSTANCE = new SignUpStepC();

    private SignUpStepC() {
        super(null);
    }
}

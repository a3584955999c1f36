package com.galtetia.myresource.signup.domain;

/**
 * Stateless singleton effect. The private constructor keeps INSTANCE as the only one.
 */
public final class SignUpStepG extends SignUpEffect {
    public static final SignUpStepG INSTANCE = new SignUpStepG();

    private SignUpStepG() {
        super(null);
    }
}

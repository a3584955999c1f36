package com.galtetia.myresource.signup.domain;

/**
 * Stateless singleton effect. Compare by identity with INSTANCE; no other instance exists.
 */
public final class SignUpStepF extends SignUpEffect {
    public static final SignUpStepF INSTANCE = new SignUpStepF();

    private SignUpStepF() {
        super(null);
    }
}

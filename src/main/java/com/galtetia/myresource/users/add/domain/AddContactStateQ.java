package com.galtetia.myresource.users.add.domain;

/**
 * Stateless singleton effect. The private constructor leaves INSTANCE as the only value.
 */
public final class AddContactStateQ extends AddContactEffect {
    public static final AddContactStateQ INSTANCE = new AddContactStateQ();

    private AddContactStateQ() {
        super(null);
    }
}

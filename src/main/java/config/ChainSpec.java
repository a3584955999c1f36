/*
 * Immutable pair of a name and an item list, assembled through ChainSpec.Builder. Its build method
 * wraps the builder's list in DesugarCollections.unmodifiableList, so callers of getItems cannot
 * modify it. The wrapper is a view rather than a copy, so it still reflects later changes to the
 * list the builder held.
 */
package config;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class ChainSpec {
  private static final ChainSpec DEFAULT = new ChainSpec.Builder().build();

  private final String name;

  private final List items;

  ChainSpec(String name, List items) {
    this.name = name;
    this.items = items;
  }

  /** Creates a new {@link ChainSpec.Builder} instance. */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the items.
   */

  public List getItems() {
    return items;
  }
  /**
   * Returns the name.
   */

  public String getName() {
    return name;
  }

  public static final class Builder {

      /**
       * Starts as an empty string rather than null, so getName returns null only if setName was
       * given null.
       */
      private String name = "";

      private List items = new ArrayList();

      Builder() {}

      public ChainSpec build() {
        return new ChainSpec(
            this.name, DesugarCollections.unmodifiableList(this.items));
      }
      /**
       * Keeps the caller's list itself, not a copy; build wraps this same list, so the caller can
       * still change the built ChainSpec's items through it.
       */
      public Builder setItems(List value) {
        this.items = value;
        return this;
      }
      public Builder setName(String value) {
        this.name = value;
        return this;
      }
  }
}

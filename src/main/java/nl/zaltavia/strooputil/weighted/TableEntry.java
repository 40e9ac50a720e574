/*
 * Abstract base for entries that hold one non-negative weight, fixed when the entry is
 * constructed.
 */
package nl.zaltavia.strooputil.weighted;

import com.google.common.base.Preconditions;

public abstract class TableEntry<T>
{
  private final double weight;

  public TableEntry(double weight) {
    // Zero passes; a negative weight throws IllegalArgumentException before the field is assigned.
    Preconditions.checkArgument(weight >= 0.0d, "Weight cannot be negative");
    this.weight = weight;
  }

  public double getWeight() {
    return weight;
  }
}

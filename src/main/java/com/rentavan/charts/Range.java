package com.rentavan.charts;

public abstract class Range<T extends Comparable<T>>
{
  double minValue;
  double maxValue;

  Range(double minValue, double maxValue)
  {
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  private boolean isInvalid()
  {
    return Double.isInfinite(minValue) || Double.isInfinite(maxValue) || minValue > maxValue;
  }

  static boolean isNullOrInvalid(Range<?> range)
  {
    return range == null || range.isInvalid();
  }

  boolean overlaps(Range<T> other, boolean inclusive)
  {
    boolean result = false;
    if (other == null)
    {
      return false;
    }

    Range<T> left = this;
    Range<T> right = other;

    // Orders the pair by start so only the earlier range's end needs checking against the later
    // one's start.
    if (left.minValue > other.minValue)
    {
      left = other;
      right = this;
    }

    // Ranges that only touch, such as [1, 3] and [3, 5], overlap only when inclusive.
    if (inclusive)
    {
      if (left.minValue + left.computeSpan() >= right.minValue)
      {
        result = true;
      }
    }
    else
    {
      if (left.minValue + left.computeSpan() > right.minValue)
      {
        result = true;
      }
    }

    return result;
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof Range))
    {
      return false;
    }
    Range<T> rOther = (Range<T>) other;
    if (hasSameBounds(rOther))
    {
      return true;
    }
    return false;
  }

  // Moves this range inside [vMin, vMax], keeping its span; if the span is wider than vMax - vMin, the range becomes [vMin, vMax]
  // For instance, [1, 3] clamped between 2 and 7 becomes [2, 4]
  // @return true if a clamp has been made
  boolean clampTo(double vMin, double vMax)
  {
    boolean hasClamped = false;
    double span;
    span = computeSpan();
    if (span > vMax - vMin)
    {
      // We need to change the span, as the request vMax - vMin are smaller than it currently is
      minValue = vMin;
      maxValue = vMax;
      span = vMax - vMin;
      hasClamped = true;
    }

    {
      // After the span-reset branch the range already equals [vMin, vMax], so neither shift below
      // fires.
      if (minValue < vMin)
      {
        hasClamped = true;
        // We are outside the range
        minValue = vMin;
        maxValue = vMin + span;
      }
      if (maxValue > vMax)
      {
        hasClamped = true;
        // We are outside the range
        maxValue = vMax;
        minValue = vMax - span;
      }
    }
    return hasClamped;
  }

  @Override
  public int hashCode()
  {
    int hash = 17;
    final long maxValueBits = Double.doubleToLongBits(maxValue);
    final long minValueBits = Double.doubleToLongBits(minValue);
    hash = hash * 31 + (int)(minValueBits ^ (minValueBits >>> 32));
    hash = hash * 31 + (int)(maxValueBits ^ (maxValueBits >>> 32));
    return hash;
  }

  /**
   * Extends this range so that it also covers the given range.
   * @param other The range to merge into this one.
   */
  void unionWith(Range<T> other)
  {
    // A null or invalid range leaves this one unchanged.
    if (isNullOrInvalid(other))
    {
      return;
    }
    includeValue(other.minValue);
    includeValue(other.maxValue);
  }

  void includeValue(double value)
  {
    if (value < minValue)
    {
      minValue = value;
    }
    
    if (value > maxValue)
    {
      maxValue = value;
    }
  }
  
  void expandBy(double factor)
  {
    // Turns the factor into a growth fraction; 1 leaves the range unchanged. Each bound moves by
    // its own magnitude, so [2, 10] with 1.5 becomes [1, 15], and a bound at 0 never moves.
    factor -= 1;
    minValue = shrinkValue(minValue, factor);
    maxValue = growValue(maxValue, factor);
  }
  
  private double shrinkValue(double value, double factor)
  {
    return value - Math.abs(value) * factor;
  }
  
  private double growValue(double value, double factor)
  {
    return value + Math.abs(value) * factor;
  }
  
  boolean containsRange(Range<T> other)
  {
    return other != null && minValue <= other.minValue && maxValue >= other.maxValue;
  }

  static boolean isValid(Range<?> r)
  {
    return !isNullOrInvalid(r);
  }

  abstract Range<T> copy();

  double computeSpan()
  {
    return maxValue - minValue;
  }

  abstract T getMaximum();

  abstract T getMinimum();

  public double getSpan()
  {
    return computeSpan();
  }

  boolean isEmpty()
  {
    // True for a zero-span range, which is still valid.
    return minValue == maxValue;
  }

  boolean hasSameBounds(Range<T> rangeToCompare)
  {
    if (rangeToCompare == null)
    {
      return false;
    }

    return minValue == rangeToCompare.minValue && maxValue == rangeToCompare.maxValue;
  }

  @Override
  public String toString()
  {
    return String.format("[%s - %s]", getMinimum().toString(), getMaximum().toString());
  }
}

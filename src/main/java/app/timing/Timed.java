/*
 * Pairs a value with a time and its TimeUnit and gives the pair value semantics: two instances are
 * equal when value, time and unit all match, and hashCode mixes the same three fields so equal
 * instances hash alike.
 */
package app.timing;

import android.support.v4.media.d_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
        public final T value;
        public final long time;
        public final TimeUnit unit;

        public Timed(T value, long time, TimeUnit unit) {
            this.value = value;
            this.time = time;
            // A null unit is rejected here, so every constructed instance has a non-null unit and
            // hashCode can call unit.hashCode() without a check; value, by contrast, may be null.
            Objects.requireNonNull(unit, "unit is null");
            this.unit = unit;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Timed) {
                Timed timed = (Timed) obj;
                T t = this.value;
                Object otherValue = timed.value;
                // Two null values count as equal, and a null value never equals a non-null one.
                boolean valuesEqual = t == otherValue || (t != null && t.equals(otherValue));
                if (valuesEqual && this.time == timed.time) {
                    TimeUnit timeUnit = this.unit;
                    TimeUnit otherUnit = timed.unit;
                    boolean unitsEqual = timeUnit == otherUnit || (timeUnit != null && timeUnit.equals(otherUnit));
                    if (unitsEqual) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public String toString() {
            StringBuilder builder = d_2.a("Timed[time=");
            builder.append(this.time);
            builder.append(", unit=");
            builder.append(this.unit);
            builder.append(", value=");
            builder.append(this.value);
            builder.append("]");
            return builder.toString();
        }

        @Override
        public int hashCode() {
            T t = this.value;
            // A null value contributes 0 to the hash, which matches equals treating two nulls as
            // equal.
            int hashCode = t == null ? 0 : t.hashCode();
            long time = this.time;
            return this.unit.hashCode() + ((((int) (time ^ (time >>> 31))) + (hashCode * 31)) * 31);
        }
    }

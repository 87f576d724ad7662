package com.welbevia.analytics.prometheus;

import java.util.Iterator;
import java.util.List;

/**
 * Aggregators take a set of data points and comress them into one.
 *
 * Average will reduce multiple data points for the same event into one and average the result
 * Last will keep only the last of all data points
 * Sum will add together all data points
 */
public interface Aggregator {
    long aggregate(List<Long> samples);

    Aggregator AVERAGE = new Aggregator() {
        @Override
        public long aggregate(List<Long> samples) {
            Iterator<Long> iterator = samples.iterator();
            int total = 0;
            while (iterator.hasNext()) {
                total = (int) (total + iterator.next());
            }
            // An empty list gives 0, because 0.0/0 is NaN and Math.round(NaN) is 0. For example,
            // 10, 20 and 25 give 55/3, which rounds to 18.
            return Math.round((double) total / samples.size());
        }
    };

    Aggregator SUM = new Aggregator() {
        @Override
        public long aggregate(List<Long> samples) {
            // An empty list sums to 0.
            int total = 0;
            for (long sample : samples) {
                total += sample;
            }
            return total;
        }
    };

    Aggregator LAST = new Aggregator() {
        @Override
        public long aggregate(List<Long> samples) {
            // An empty list gives 0 rather than throwing.
            if (samples.size() > 0) {
                return samples.get(samples.size() - 1);
            } else {
                return 0;
            }
        }
    };
}

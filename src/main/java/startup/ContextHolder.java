/*
 * Carries one MeasurementContext, fixed at construction, for code handed this holder.
 */
package startup;

import measurement.MeasurementContext;

public class ContextHolder {
    public final MeasurementContext context;

    public ContextHolder(MeasurementContext context) {
        this.context = context;
    }
}

/*
 * Wraps one annotation for a generic handler dispatch. dispatch casts the handler to
 * AnnotationVisitor and passes it the stored annotation to draw.
 */
package com.rentavan.charts;

class AnnotationDispatch extends HandlerSet {

    static final HandlerSet.HandlerKey TYPE = new HandlerSet.HandlerKey();
    private final Annotation annotation;

    AnnotationDispatch(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    void dispatch(HandlerSet.Handler2 handler) {
        // A handler that does not implement AnnotationVisitor makes this cast throw
        // ClassCastException.
        handle((AnnotationVisitor) handler);
    }

    void handle(AnnotationVisitor visitor) {
        visitor.drawAnnotation(annotation);
    }

    @Override
    HandlerSet.HandlerKey getKey() {
        return TYPE;
    }

    interface AnnotationVisitor extends HandlerSet.Handler2 {
        void drawAnnotation(Annotation annotation);
    }
}

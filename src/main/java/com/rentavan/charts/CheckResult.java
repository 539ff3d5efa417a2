package com.rentavan.charts;

/**
 * The outcome of a check: whether it passed, and the message to show if it did not.
 */
final class CheckResult {

    final boolean passed;
    final String message;

    CheckResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }
}

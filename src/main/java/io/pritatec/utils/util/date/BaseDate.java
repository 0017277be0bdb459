package io.pritatec.utils.util.date;

/**
 * A point in time that the date types format and parse each in their own pattern.
 */
public class BaseDate extends java.util.Date {

    public BaseDate() {
        super();
    }

    public BaseDate(long time) {
        super(time);
    }
}

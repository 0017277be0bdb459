/*
 * Stand-in for Sensors Analytics' SensorsDataInstrumented (com.sensorsdata.analytics.android,
 * not served by Maven Central): marks a method whose clicks the SDK tracks. Only a marker.
 */
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SensorsDataInstrumented {
}

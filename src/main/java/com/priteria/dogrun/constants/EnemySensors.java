/*
 * Names the four sides, left, right, top, bottom, of enemy sensors.
 */
package com.priteria.dogrun.constants;

public enum EnemySensors {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}

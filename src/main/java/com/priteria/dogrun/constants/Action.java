/*
 * Lists the four movement commands a player can be given.
 */
package com.priteria.dogrun.constants;

public enum Action {
    MOVELEFT,
    MOVERIGHT,
    JUMP,
    SLIDE
}

// Stand-in for Create's BeltPart.
package com.simibubi.create.content.kinetics.belt;

public enum BeltPart { START, MIDDLE, END, PULLEY }

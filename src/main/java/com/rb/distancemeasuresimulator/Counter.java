/*
 * Static state shared across activities: ad pacing flags and last distance.
 */
package com.rb.distancemeasuresimulator;

public class Counter {
    public static int counter = 0;
    public static double distance = 0;
    public static boolean adNotAgain = false;
    public static boolean fromFrame = false;
}

// Stands in for the game's attribute type.
package net.minecraft;

public class class_1320 {
}

// Stand-in for Polymer's PolymerObject.
package eu.pb4.polymer.core.api.utils;

public interface PolymerObject { }

/*
 * Empty lifecycle hooks; ClientProxy overrides init with client registrations.
 */
package com.example.examplemod;

public class CommonProxy {
    public void preInit() {}
    public void init() {}
}

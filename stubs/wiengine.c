/*
 * Stand-in of the engine's native code (libwiengine and libwiengine_binding): empty.
 * TestCpp loads both libraries at start; the engine stand-in in stubs/com/wiyun/engine
 * does its work in Java, so nothing here is called.
 */
int wiengine_stand_in;

/*
 * Declares a Realm library module that covers every model class in this library.
 */
package com.weldevel.core.realm;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class WeldevelDbLibraryModule {

}

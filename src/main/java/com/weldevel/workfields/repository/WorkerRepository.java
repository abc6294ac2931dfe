/*
 * Declares an empty repository class with no fields or methods.
 */
package com.weldevel.workfields.repository;

public class WorkerRepository {
}

package singleton

/** The object SingletonProvider hands out. */
class Singleton

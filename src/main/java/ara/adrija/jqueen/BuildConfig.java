package ara.adrija.jqueen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

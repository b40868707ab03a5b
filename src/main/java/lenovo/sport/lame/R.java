package lenovo.sport.lame;

public final class R {

    private R() {
    }

}

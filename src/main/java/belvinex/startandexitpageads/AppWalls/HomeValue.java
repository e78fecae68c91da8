package belvinex.startandexitpageads.AppWalls;

/**
 * One app of the app wall: its name, its icon's address and its store address.
 */
public class HomeValue {

    private String nameTitle, image, urls;

    public HomeValue(String nameTitle, String image, String urls) {
        this.nameTitle = nameTitle;
        this.image = image;
        this.urls = urls;
    }

    public String getNameTitle() {
        return nameTitle;
    }

    public String getImage() {
        return image;
    }

    public String getUrls() {
        return urls;
    }
}

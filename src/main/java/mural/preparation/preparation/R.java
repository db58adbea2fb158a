package mural.preparation.preparation;

public final class R {

    public static final class Unused {}


    public static final class drawable {
        public static int activity_splash = 0x7f020000;
    }

    // dimension values
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f030003;
        public static int bhpadding_large=0x7f030002;
        public static int bhpadding_medium=0x7f030001;
        public static int bhpadding_small=0x7f030000;
        
    }
    
    // string values
    public static final class string {
        public static int bhaction_settings=0x7f040001;
        public static int bhapp_name=0x7f040000;
        public static int bhhello_world=0x7f040002;
    }
    
    // style values
    public static final class style {
        public static int AppBaseTheme=0x7f050000;
        public static int AppTheme=0x7f050001;
    }
}

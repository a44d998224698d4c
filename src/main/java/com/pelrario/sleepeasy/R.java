package com.pelrario.sleepeasy;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int BLACK=0x7f050001;
        public static final int BLUE=0x7f050003;
        public static final int GRAY=0x7f050000;
        public static final int LIGHTBLUE=0x7f050004;
        public static final int WHITE=0x7f050002;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int b=0x7f020001;
        public static final int btn_click=0x7f020002;
        public static final int btnplay=0x7f020003;
        public static final int btnrating=0x7f020004;
        public static final int btnreload=0x7f020005;
        public static final int btnstop=0x7f020006;
        public static final int c=0x7f020007;
        public static final int corner=0x7f020008;
        public static final int d=0x7f020009;
        public static final int e=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int play=0x7f02000c;
        public static final int play_on=0x7f02000d;
        public static final int rating=0x7f02000e;
        public static final int rating_on=0x7f02000f;
        public static final int reload=0x7f020010;
        public static final int reload_on=0x7f020011;
        public static final int stop=0x7f020012;
        public static final int stop_on=0x7f020013;
    }
    public static final class id {
        public static final int adTray=0x7f080005;
        public static final int btn_10min=0x7f08000a;
        public static final int btn_20min=0x7f08000b;
        public static final int btn_30min=0x7f08000c;
        public static final int btn_beach=0x7f080007;
        public static final int btn_rain=0x7f080008;
        public static final int btn_streamwater=0x7f080009;
        public static final int btnplay=0x7f080001;
        public static final int btnrandompic=0x7f080003;
        public static final int btnrating=0x7f080004;
        public static final int btnstop=0x7f080002;
        public static final int exit=0x7f08000e;
        public static final int help=0x7f08000d;
        public static final int imgSleep=0x7f080006;
        public static final int topToolBar=0x7f080000;
    }
    public static final class layout {
        public static final int help=0x7f030000;
        public static final int main=0x7f030001;
        public static final int musicselect=0x7f030002;
        public static final int timeselect=0x7f030003;
    }
    public static final class menu {
        public static final int mainmenu=0x7f070000;
    }
    public static final class raw {
        public static final int beach=0x7f040000;
        public static final int rain=0x7f040001;
        public static final int streamwater=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int btn_beach=0x7f060003;
        public static final int btn_rain=0x7f060004;
        public static final int btn_streamwater=0x7f060005;
        public static final int exit_confirm=0x7f06000a;
        public static final int hello=0x7f060000;
        public static final int help_message=0x7f060010;
        public static final int help_title=0x7f06000f;
        public static final int menu_exit=0x7f06000e;
        public static final int menu_help=0x7f06000d;
        public static final int min10=0x7f060007;
        public static final int min20=0x7f060008;
        public static final int min30=0x7f060009;
        public static final int musicselectitle=0x7f060002;
        public static final int no=0x7f06000c;
        public static final int timeselectitle=0x7f060006;
        public static final int yes=0x7f06000b;
    }
}

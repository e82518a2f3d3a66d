package de.jaldabex;

public final class R {
    public static final class array {
        public static final int kartenbeschreibung=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int backside=0x7f020000;
        public static final int border=0x7f020001;
        public static final int colors=0x7f020002;
        public static final int ic_help=0x7f020003;
        public static final int ic_menu_help=0x7f020004;
        public static final int ic_menu_preferences=0x7f020005;
        public static final int ic_menu_refresh=0x7f020006;
        public static final int ic_new_game=0x7f020007;
        public static final int ic_option=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int kingscuphintergrund=0x7f02000a;
    }
    public static final class id {
        public static final int ScrollView01=0x7f070005;
        public static final int ScrollViewh01=0x7f070006;
        public static final int button1=0x7f070003;
        public static final int button2=0x7f070014;
        public static final int button3=0x7f070016;
        public static final int editText1=0x7f070012;
        public static final int help=0x7f070019;
        public static final int imageView1=0x7f070004;
        public static final int linearLayout1=0x7f070002;
        public static final int linearLayout11=0x7f070000;
        public static final int linearLayout2=0x7f070011;
        public static final int linearLayout3=0x7f070015;
        public static final int linearLayoutadundkarten=0x7f070001;
        public static final int new_game=0x7f070017;
        public static final int options=0x7f070018;
        public static final int scrollView1=0x7f070013;
        public static final int tableLayout1=0x7f070007;
        public static final int tableRow1=0x7f070008;
        public static final int tableRow2=0x7f070009;
        public static final int tableRow3=0x7f07000a;
        public static final int tableRow4=0x7f07000b;
        public static final int tableRow5=0x7f07000c;
        public static final int tableRow6=0x7f07000d;
        public static final int tableRow7=0x7f07000e;
        public static final int tableRow8=0x7f07000f;
        public static final int textView1=0x7f070010;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int spielende=0x7f030001;
        public static final int spieler=0x7f030002;
        public static final int start=0x7f030003;
    }
    public static final class menu {
        public static final int menu=0x7f060000;
    }
    public static final class string {
        public static final int Pick=0x7f040002;
        public static final int Rule6=0x7f040003;
        public static final int Rule8=0x7f040004;
        public static final int addbutton=0x7f040009;
        public static final int addspielerstart=0x7f04000a;
        public static final int app_name=0x7f040001;
        public static final int exit=0x7f040007;
        public static final int hello=0x7f040000;
        public static final int help=0x7f04000f;
        public static final int infotext=0x7f04000c;
        public static final int new_game=0x7f04000d;
        public static final int options=0x7f04000e;
        public static final int spielende=0x7f040005;
        public static final int spieleradd=0x7f040006;
        public static final int spielererror=0x7f04000b;
        public static final int spielerhinzu=0x7f040008;
    }
}

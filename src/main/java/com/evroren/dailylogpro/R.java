package com.evroren.dailylogpro;

public final class R {
    public static final class anim {
        public static final int slide_in_out=0x7f040000;
        public static final int slide_in_up=0x7f040001;
    }
    public static final class array {
        public static final int job_name=0x7f090000;
    }
    public static final class attr {
    }
    public static final class bool {
        /**  =================	
    is tablet?
     =============== 
         */
        public static final int is_Tablet=0x7f070000;
    }
    public static final class color {
        public static final int about_us_text=0x7f05000d;
        public static final int add_photo_btn_background=0x7f05000b;
        public static final int continue_btn_background=0x7f050005;
        public static final int continue_btn_background_disabled=0x7f050006;
        public static final int continue_btn_text=0x7f050004;
        public static final int gray=0x7f05000f;
        public static final int header_text=0x7f050001;
        public static final int new_job_text_normal=0x7f050007;
        public static final int new_job_text_selected=0x7f050008;
        public static final int spinner_picker_list_row_selected=0x7f05000a;
        public static final int spinner_picker_list_row_text_selected=0x7f050009;
        public static final int splash_background=0x7f050000;
        public static final int text_normal=0x7f050002;
        public static final int text_selected=0x7f050003;
        public static final int visit_website_link_text=0x7f05000c;
        public static final int white=0x7f05000e;
    }
    public static final class dimen {
        public static final int about_us_text=0x7f06000c;
        public static final int activity_about_us_logo_margintop=0x7f060007;
        public static final int activity_add_contractors_marginleft=0x7f060003;
        public static final int activity_contractors_list_marginleft=0x7f060004;
        public static final int activity_contractors_marginleft=0x7f060005;
        public static final int activity_new_job_marginleft=0x7f060000;
        public static final int activity_new_job_marginright=0x7f060001;
        public static final int activity_startpage_margintop=0x7f060002;
        public static final int adapter_common_menu_list_image_marginright=0x7f060006;
        public static final int common_header_padding=0x7f06001d;
        public static final int common_menu_list_width=0x7f060014;
        public static final int continue_btn_size=0x7f060012;
        public static final int continue_btn_text_size=0x7f06000e;
        public static final int continue_btn_width_size=0x7f060011;
        public static final int contractor_list_text_padding_right=0x7f060019;
        public static final int events_textfield_height=0x7f060015;
        public static final int new_job_text_padding_left=0x7f060016;
        public static final int new_job_text_padding_right=0x7f060017;
        public static final int rain_text_padding_right=0x7f060018;
        public static final int site_checkbox_text=0x7f06000d;
        public static final int spinner_btn_done=0x7f060010;
        public static final int spinner_list_text=0x7f06000f;
        public static final int spinner_size=0x7f060013;
        public static final int header_text=0x7f060008;
        public static final int new_job_header_text=0x7f060009;
        public static final int new_job_inputfield_text=0x7f06000a;
        public static final int startpage_instruction_text=0x7f06000b;
        public static final int inspection_rbutton_text_padding_left=0x7f06001a;
        public static final int pdf_image_top_padding=0x7f06001b;
        public static final int pdf_image_size=0x7f06001c;
    }
    public static final class drawable {
        public static final int a4c_icon=0x7f020000;
        public static final int activity_addphotos_camera=0x7f020001;
        public static final int activity_contractor_edit_checkbox_normal=0x7f020002;
        public static final int activity_contractor_edit_checkbox_selected=0x7f020003;
        public static final int activity_contractor_inputfield=0x7f020004;
        public static final int activity_newjob__dropdown=0x7f020005;
        public static final int activity_newjob__input_normal=0x7f020006;
        public static final int activity_newjob__input_selected=0x7f020007;
        public static final int activity_newjob_continuebutton=0x7f020008;
        public static final int activity_newjob_dropdown=0x7f020009;
        public static final int activity_newjob_input_normal=0x7f02000a;
        public static final int activity_newjob_input_selected=0x7f02000b;
        public static final int activity_newjob_topbase=0x7f02000c;
        public static final int activity_startpage_arrow=0x7f02000d;
        public static final int activity_startpage_arrowbullets=0x7f02000e;
        public static final int activity_startpage_howtousethisapp=0x7f02000f;
        public static final int activity_startpage_logo=0x7f020010;
        public static final int activity_startpage_startanewdaily=0x7f020011;
        public static final int activity_weather_checkbox_normal=0x7f020012;
        public static final int activity_weather_checkbox_selected=0x7f020013;
        public static final int adapter_contractor_background=0x7f020014;
        public static final int adapter_contractor_background_arrow=0x7f020015;
        public static final int checkbox_background_selector=0x7f020016;
        public static final int checkbox_selector=0x7f020017;
        public static final int common_header_cross_icon=0x7f020018;
        public static final int common_header_delete_icon=0x7f020019;
        public static final int common_header_edit=0x7f02001a;
        public static final int common_header_menu=0x7f02001b;
        public static final int common_header_togglebtn_selector=0x7f02001c;
        public static final int common_menu_exclamation_mark=0x7f02001d;
        public static final int common_menu_plus_icon=0x7f02001e;
        public static final int common_menu_question_mark=0x7f02001f;
        public static final int common_menu_quit=0x7f020020;
        public static final int common_menu_user_icon=0x7f020021;
        public static final int continue_btn_background=0x7f020022;
        public static final int contractor_edit_selector=0x7f020023;
        public static final int ic_launcher=0x7f020024;
        public static final int list_row_selector=0x7f020025;
        public static final int list_selector=0x7f020026;
        public static final int splash_logo=0x7f020027;
        public static final int text_color_selector=0x7f020028;
    }
    public static final class id {
        public static final int action_settings=0x7f0c00bd;
        public static final int activity_about_us_header=0x7f0c0000;
        public static final int activity_about_us_header_image=0x7f0c0001;
        public static final int activity_about_us_link=0x7f0c0004;
        public static final int activity_about_us_scroll=0x7f0c0002;
        public static final int activity_about_us_text=0x7f0c0003;
        public static final int activity_add_changes_changename=0x7f0c0006;
        public static final int activity_add_changes_continue=0x7f0c000b;
        public static final int activity_add_changes_header=0x7f0c0005;
        public static final int activity_add_changes_header_textview=0x7f0c0008;
        public static final int activity_add_changes_name=0x7f0c0007;
        public static final int activity_add_changes_work=0x7f0c0009;
        public static final int activity_add_changes_workdescription=0x7f0c000a;
        public static final int activity_add_contractors_continue=0x7f0c0013;
        public static final int activity_add_contractors_contractorname=0x7f0c000d;
        public static final int activity_add_contractors_employees=0x7f0c000f;
        public static final int activity_add_contractors_employeesnum=0x7f0c0010;
        public static final int activity_add_contractors_header=0x7f0c000c;
        public static final int activity_add_contractors_name=0x7f0c000e;
        public static final int activity_add_contractors_work=0x7f0c0011;
        public static final int activity_add_contractors_workdone=0x7f0c0012;
        public static final int activity_add_deliveries_continue=0x7f0c001a;
        public static final int activity_add_deliveries_deliveryname=0x7f0c0015;
        public static final int activity_add_deliveries_header=0x7f0c0014;
        public static final int activity_add_deliveries_header_textview=0x7f0c0017;
        public static final int activity_add_deliveries_name=0x7f0c0016;
        public static final int activity_add_deliveries_work=0x7f0c0018;
        public static final int activity_add_deliveries_workdescription=0x7f0c0019;
        public static final int activity_add_events_eventdescription=0x7f0c0050;
        public static final int activity_add_inspections_continue=0x7f0c0024;
        public static final int activity_add_inspections_header=0x7f0c001b;
        public static final int activity_add_inspections_inspection_pass=0x7f0c0020;
        public static final int activity_add_inspections_inspection_performed=0x7f0c001f;
        public static final int activity_add_inspections_inspection_type=0x7f0c001d;
        public static final int activity_add_inspections_inspectionname=0x7f0c001c;
        public static final int activity_add_inspections_inspectionpass=0x7f0c0021;
        public static final int activity_add_inspections_inspectionpass_no=0x7f0c0023;
        public static final int activity_add_inspections_inspectionpass_yes=0x7f0c0022;
        public static final int activity_add_inspections_performed_by=0x7f0c001e;
        public static final int activity_add_photos_addphotos=0x7f0c0031;
        public static final int activity_add_photos_camera=0x7f0c0030;
        public static final int activity_add_photos_continue=0x7f0c002f;
        public static final int activity_add_photos_header_image=0x7f0c002e;
        public static final int activity_add_safety_continue=0x7f0c002c;
        public static final int activity_add_safety_corrected=0x7f0c002a;
        public static final int activity_add_safety_corrected_by=0x7f0c002b;
        public static final int activity_add_safety_header=0x7f0c0025;
        public static final int activity_add_safety_involved=0x7f0c0028;
        public static final int activity_add_safety_involved_by=0x7f0c0029;
        public static final int activity_add_safety_name=0x7f0c0027;
        public static final int activity_add_safety_safetyname=0x7f0c0026;
        public static final int activity_addphotos_header=0x7f0c002d;
        public static final int activity_addphotos_imageGridView=0x7f0c0033;
        public static final int activity_contractors_header_textview=0x7f0c003e;
        public static final int activity_changes_header=0x7f0c0034;
        public static final int activity_changes_header_textview=0x7f0c0035;
        public static final int activity_changes_no=0x7f0c0037;
        public static final int activity_changes_yes=0x7f0c0036;
        public static final int activity_changes_list_add_changes=0x7f0c003b;
        public static final int activity_changes_list_changeslist=0x7f0c003c;
        public static final int activity_changes_list_continue=0x7f0c003a;
        public static final int activity_changes_list_header=0x7f0c0038;
        public static final int activity_changes_list_header_textview=0x7f0c0039;
        public static final int activity_contractors_header=0x7f0c003d;
        public static final int activity_contractors_list_add_contractor=0x7f0c0043;
        public static final int activity_contractors_list_continue=0x7f0c0042;
        public static final int activity_contractors_list_contractorlist=0x7f0c0044;
        public static final int activity_contractors_list_header=0x7f0c0041;
        public static final int activity_contractors_list_header_textview=0x7f0c0032;
        public static final int activity_contractors_no=0x7f0c0040;
        public static final int activity_contractors_yes=0x7f0c003f;
        public static final int activity_deliveries_header=0x7f0c0045;
        public static final int activity_deliveries_header_textview=0x7f0c0046;
        public static final int activity_deliveries_list_add_deliveries=0x7f0c004c;
        public static final int activity_deliveries_list_continue=0x7f0c004b;
        public static final int activity_deliveries_list_deliverieslist=0x7f0c004d;
        public static final int activity_deliveries_list_header=0x7f0c0049;
        public static final int activity_deliveries_list_header_textview=0x7f0c004a;
        public static final int activity_deliveries_no=0x7f0c0048;
        public static final int activity_deliveries_yes=0x7f0c0047;
        public static final int activity_events_continue=0x7f0c0051;
        public static final int activity_events_header=0x7f0c004e;
        public static final int activity_events_header_textview=0x7f0c004f;
        public static final int activity_help_header=0x7f0c0052;
        public static final int activity_help_webview=0x7f0c0053;
        public static final int activity_in_app_billing_continue=0x7f0c0056;
        public static final int activity_in_app_billing_header=0x7f0c0054;
        public static final int activity_in_app_billing_header_textview=0x7f0c0055;
        public static final int activity_in_app_billing_inapp_type=0x7f0c0057;
        public static final int activity_in_app_billing_month_subs=0x7f0c0058;
        public static final int activity_in_app_billing_year_subs=0x7f0c0059;
        public static final int activity_inspections_header=0x7f0c005a;
        public static final int activity_inspections_header_textview=0x7f0c005b;
        public static final int activity_inspections_list_add_inspection=0x7f0c0061;
        public static final int activity_inspections_list_continue=0x7f0c0060;
        public static final int activity_inspections_list_header=0x7f0c005e;
        public static final int activity_inspections_list_header_textview=0x7f0c005f;
        public static final int activity_inspections_list_inspectionlist=0x7f0c0062;
        public static final int activity_inspections_no=0x7f0c005d;
        public static final int activity_inspections_yes=0x7f0c005c;
        public static final int activity_newjob_address=0x7f0c0069;
        public static final int activity_newjob_city=0x7f0c006a;
        public static final int activity_newjob_clientname=0x7f0c0068;
        public static final int activity_newjob_continue=0x7f0c006d;
        public static final int activity_newjob_header=0x7f0c0064;
        public static final int activity_newjob_header_textview=0x7f0c0065;
        public static final int activity_newjob_projectname=0x7f0c0067;
        public static final int activity_newjob_selectproject=0x7f0c0066;
        public static final int activity_newjob_state=0x7f0c006b;
        public static final int activity_newjob_zip=0x7f0c006c;
        public static final int activity_rain_continue=0x7f0c0072;
        public static final int activity_rain_header=0x7f0c006f;
        public static final int activity_rain_header_textview=0x7f0c0070;
        public static final int activity_rain_height=0x7f0c0071;
        public static final int activity_safety_header=0x7f0c0073;
        public static final int activity_safety_header_textview=0x7f0c0074;
        public static final int activity_safety_list_add_safety=0x7f0c007a;
        public static final int activity_safety_list_continue=0x7f0c0079;
        public static final int activity_safety_list_contractorlist=0x7f0c007b;
        public static final int activity_safety_list_header=0x7f0c0077;
        public static final int activity_safety_list_header_textview=0x7f0c0078;
        public static final int activity_safety_no=0x7f0c0076;
        public static final int activity_safety_yes=0x7f0c0075;
        public static final int activity_site_cloudy=0x7f0c0080;
        public static final int activity_site_continue=0x7f0c0082;
        public static final int activity_site_header=0x7f0c007c;
        public static final int activity_site_header_textview=0x7f0c007d;
        public static final int activity_site_overcast=0x7f0c0081;
        public static final int activity_site_rainy=0x7f0c007f;
        public static final int activity_site_sunny=0x7f0c007e;
        public static final int activity_splash_image=0x7f0c0087;
        public static final int activity_startpage_link=0x7f0c0092;
        public static final int activity_startpage_logo=0x7f0c0088;
        public static final int activity_startpage_newdaily=0x7f0c008a;
        public static final int activity_startpage_newdaily_layout=0x7f0c0089;
        public static final int activity_startpage_one_instruction=0x7f0c008d;
        public static final int activity_startpage_one_instruction_bullet=0x7f0c008c;
        public static final int activity_startpage_three_instruction=0x7f0c0091;
        public static final int activity_startpage_three_instruction_bullet=0x7f0c0090;
        public static final int activity_startpage_touse=0x7f0c008b;
        public static final int activity_startpage_two_instruction=0x7f0c008f;
        public static final int activity_startpage_two_instruction_bullet=0x7f0c008e;
        public static final int activity_temperature_continue=0x7f0c0097;
        public static final int activity_temperature_header=0x7f0c0093;
        public static final int activity_temperature_header_textview=0x7f0c0094;
        public static final int activity_temperature_temperature=0x7f0c0095;
        public static final int activity_temperature_zipcode=0x7f0c0096;
        public static final int activity_upload_pdf_header=0x7f0c0098;
        public static final int activity_upload_pdf_header_textview=0x7f0c009a;
        public static final int activity_upload_pdf_upload=0x7f0c009d;
        public static final int activity_upload_pdf_upload_text=0x7f0c009c;
        public static final int activity_upload_pdf_viewpdf=0x7f0c009b;
        public static final int activity_upload_pdf_viewpdf_text=0x7f0c0099;
        public static final int activity_weather_cloudy=0x7f0c00a2;
        public static final int activity_weather_continue=0x7f0c00a6;
        public static final int activity_weather_dynamic=0x7f0c00a5;
        public static final int activity_weather_header=0x7f0c009e;
        public static final int activity_weather_header_textview=0x7f0c009f;
        public static final int activity_weather_overcast=0x7f0c00a3;
        public static final int activity_weather_rainy=0x7f0c00a1;
        public static final int activity_weather_sunny=0x7f0c00a0;
        public static final int activity_weather_windy=0x7f0c00a4;
        public static final int adapter_common_menu_list_image=0x7f0c00a8;
        public static final int adapter_common_menu_list_text=0x7f0c00a7;
        public static final int adapter_contractor_contractorname=0x7f0c00ab;
        public static final int adapter_contractor_frame=0x7f0c00a9;
        public static final int adapter_contractor_image=0x7f0c00aa;
        public static final int adapter_inspection_frame=0x7f0c00ac;
        public static final int adapter_inspection_image=0x7f0c00ad;
        public static final int adapter_inspection_inspectionname=0x7f0c00ae;
        public static final int adapter_job_jobname=0x7f0c00af;
        public static final int adapter_photos_grid_item_delete=0x7f0c00b1;
        public static final int adapter_photos_grid_item_image=0x7f0c00b0;
        public static final int adapter_safety_safetyname=0x7f0c00b2;
        public static final int cancel=0x7f0c0084;
        public static final int check_alert_TV=0x7f0c00b3;
        public static final int check_alert_inner_RL=0x7f0c00b4;
        public static final int check_ok_Button=0x7f0c00b5;
        public static final int common_header_delete=0x7f0c00b9;
        public static final int common_header_edit=0x7f0c00b8;
        public static final int common_header_menu=0x7f0c00b7;
        public static final int common_header_textview=0x7f0c00b6;
        public static final int common_menu_header=0x7f0c00ba;
        public static final int common_menu_list=0x7f0c00bb;
        public static final int done=0x7f0c0085;
        public static final int linearlayout=0x7f0c0083;
        public static final int listView1=0x7f0c0086;
        public static final int progressBar1=0x7f0c006e;
        public static final int relativelayout=0x7f0c0063;
        public static final int webview=0x7f0c00bc;
    }
    public static final class layout {
        /**  ============================================================
     activity_aboutus.xml
    
     ============================================================ 
         */
        public static final int activity_aboutus=0x7f030000;
        /**  ============================================================
     activity_add_changes.xml
    
     ============================================================ 
         */
        public static final int activity_add_changes=0x7f030001;
        /**  ============================================================
     activity_add_contractors.xml
    
     ============================================================ 
         */
        public static final int activity_add_contractors=0x7f030002;
        /**  ============================================================
     activity_add_deliveries.xml
    
     ============================================================ 
         */
        public static final int activity_add_deliveries=0x7f030003;
        /**  ============================================================
     activity_add_inspections.xml
    
     ============================================================ 
         */
        public static final int activity_add_inspections=0x7f030004;
        /**  ============================================================
     activity_add_safety.xml
    
     ============================================================ 
         */
        public static final int activity_add_safety=0x7f030005;
        /**  ============================================================
     activity_addphotos.xml
    
     ============================================================ 
         */
        public static final int activity_addphotos=0x7f030006;
        /**  ============================================================
     activity_changes.xml
    
     ============================================================ 
         */
        public static final int activity_changes=0x7f030007;
        /**  ============================================================
     activity_changes_list.xml
    
     ============================================================ 
         */
        public static final int activity_changes_list=0x7f030008;
        /**  ============================================================
     activity_contractors.xml
    
     ============================================================ 
         */
        public static final int activity_contractors=0x7f030009;
        /**  ============================================================
     activity_contractors_list.xml
    
     ============================================================ 
         */
        public static final int activity_contractors_list=0x7f03000a;
        /**  ============================================================
     activity_deliveries.xml
    
     ============================================================ 
         */
        public static final int activity_deliveries=0x7f03000b;
        /**  ============================================================
     activity_deliveries_list.xml
    
     ============================================================ 
         */
        public static final int activity_deliveries_list=0x7f03000c;
        /**  ============================================================
     activity_events.xml
    
     ============================================================ 
         */
        public static final int activity_events=0x7f03000d;
        /**  ============================================================
     activity_help.xml
    
     ============================================================ 
         */
        public static final int activity_help=0x7f03000e;
        /**  ============================================================
     activity_in_app_billing.xml
    
     ============================================================ 
         */
        public static final int activity_in_app_billing=0x7f03000f;
        /**  ============================================================
     activity_inspections.xml
    
     ============================================================ 
         */
        public static final int activity_inspections=0x7f030010;
        /**  ============================================================
     activity_inspections_list.xml
    
     ============================================================ 
         */
        public static final int activity_inspections_list=0x7f030011;
        /**  ============================================================
     activity_newjob.xml
    
     ============================================================ 
         */
        public static final int activity_newjob=0x7f030012;
        /**  ============================================================
     activity_purchase.xml
    
     ============================================================ 
         */
        public static final int activity_purchase=0x7f030013;
        /**  ============================================================
     activity_rain.xml
    
     ============================================================ 
         */
        public static final int activity_rain=0x7f030014;
        /**  ============================================================
     activity_safety.xml
    
     ============================================================ 
         */
        public static final int activity_safety=0x7f030015;
        /**  ============================================================
     activity_safety_list.xml
    
     ============================================================ 
         */
        public static final int activity_safety_list=0x7f030016;
        /**  ============================================================
     activity_site.xml
    
     ============================================================ 
         */
        public static final int activity_site=0x7f030017;
        /**  ============================================================
     activity_spinner_picker.xml
    
     ============================================================ 
         */
        public static final int activity_spinner_picker=0x7f030018;
        /**  ============================================================
     activity_splash.xml
    
     ============================================================ 
         */
        public static final int activity_splash=0x7f030019;
        /**  ============================================================
     activity_startpage.xml
    
     ============================================================ 
         */
        public static final int activity_startpage=0x7f03001a;
        /**  ============================================================
     activity_temperature.xml
    
     ============================================================ 
         */
        public static final int activity_temperature=0x7f03001b;
        /**  ============================================================
     activity_upload_pdf.xml
    
     ============================================================ 
         */
        public static final int activity_upload_pdf=0x7f03001c;
        /**  ============================================================
     activity_weather.xml
    
     ============================================================ 
         */
        public static final int activity_weather=0x7f03001d;
        /**  ============================================================
     adapter_common_menu_list_row.xml
    
     ============================================================ 
         */
        public static final int adapter_common_menu_list_row=0x7f03001e;
        /**  ============================================================
     adapter_contractor_list_row.xml
    
     ============================================================ 
         */
        public static final int adapter_contractor_list_row=0x7f03001f;
        /**  ============================================================
     adapter_inspection_list_row.xml
    
     ============================================================ 
         */
        public static final int adapter_inspection_list_row=0x7f030020;
        /**  ============================================================
     adapter_job_list_row.xml
    
     ============================================================ 
         */
        public static final int adapter_job_list_row=0x7f030021;
        /**  ============================================================
     adapter_photos_grid_item.xml
    
     ============================================================ 
         */
        public static final int adapter_photos_grid_item=0x7f030022;
        /**  ============================================================
     adapter_safety_list_row.xml
    
     ============================================================ 
         */
        public static final int adapter_safety_list_row=0x7f030023;
        /** DialogBox 
         */
        public static final int check_alert_dialog=0x7f030024;
        /**  ============================================================
     common_header.xml
    
     ============================================================ 
         */
        public static final int common_header=0x7f030025;
        public static final int common_menu=0x7f030026;
        public static final int webview_layout=0x7f030027;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int activity_about_us_text=0x7f080050;
        public static final int add_changes_header=0x7f08003f;
        public static final int add_changes_name=0x7f08003e;
        public static final int add_changes_name_hint=0x7f080041;
        public static final int add_changes_workdescription=0x7f080040;
        public static final int add_contractors_employees=0x7f080022;
        public static final int add_contractors_employees_hint=0x7f080025;
        public static final int add_contractors_name=0x7f080021;
        public static final int add_contractors_name_hint=0x7f080024;
        public static final int add_contractors_work=0x7f080023;
        public static final int add_deliveries_header=0x7f080039;
        public static final int add_deliveries_name=0x7f080038;
        public static final int add_deliveries_name_hint=0x7f08003b;
        public static final int add_deliveries_workdescription=0x7f08003a;
        public static final int add_inspections_employees_hint=0x7f08002e;
        public static final int add_inspections_name_hint=0x7f08002d;
        public static final int add_inspections_pass=0x7f08002a;
        public static final int add_inspections_performed_by=0x7f080029;
        public static final int add_inspections_radiobutton_no=0x7f08002c;
        public static final int add_inspections_radiobutton_yes=0x7f08002b;
        public static final int add_inspections_type=0x7f080028;
        public static final int add_photos_header=0x7f080044;
        public static final int add_safety_corrected=0x7f080033;
        public static final int add_safety_employees_hint=0x7f080035;
        public static final int add_safety_name=0x7f080031;
        public static final int add_safety_name_hint=0x7f080034;
        public static final int add_safety_performed=0x7f080032;
        public static final int app_name=0x7f080000;
        public static final int changes_header=0x7f08003c;
        public static final int changes_list_header=0x7f08003d;
        public static final int common_menu_about_us_text=0x7f080049;
        public static final int common_menu_help_text=0x7f08004a;
        public static final int common_menu_new_daily_text=0x7f080048;
        public static final int common_menu_profile_text=0x7f08004b;
        public static final int common_menu_quit_text=0x7f08004c;
        public static final int contractors_header=0x7f08001f;
        public static final int contractors_list_header=0x7f080020;
        public static final int deliveries_header=0x7f080036;
        public static final int deliveries_list_header=0x7f080037;
        public static final int events_header=0x7f080042;
        public static final int help_header=0x7f080043;
        public static final int in_app_billing_header=0x7f080052;
        public static final int in_app_billing_radiobutton_monthly=0x7f080053;
        public static final int in_app_billing_radiobutton_yearly=0x7f080054;
        public static final int inspections_header=0x7f080026;
        public static final int inspections_list_header=0x7f080027;
        public static final int intruction_one=0x7f080002;
        public static final int intruction_three=0x7f080004;
        public static final int intruction_two=0x7f080003;
        public static final int new_daily_dialog_text=0x7f08004d;
        public static final int newjob_address=0x7f080009;
        public static final int newjob_city=0x7f08000a;
        public static final int newjob_clientname=0x7f080008;
        public static final int newjob_header=0x7f080006;
        public static final int newjob_projectname=0x7f080007;
        public static final int newjob_state=0x7f08000b;
        public static final int newjob_zip=0x7f08000c;
        public static final int profile_dialog_text=0x7f08004e;
        public static final int quit_dialog_text=0x7f08004f;
        public static final int rain_header=0x7f08001d;
        public static final int rain_height=0x7f08001e;
        public static final int safety_header=0x7f08002f;
        public static final int safety_list_header=0x7f080030;
        public static final int site_dry=0x7f080019;
        public static final int site_dusty=0x7f08001a;
        public static final int site_header=0x7f080018;
        public static final int site_muddy=0x7f08001c;
        public static final int site_wet=0x7f08001b;
        public static final int temperature_button_text=0x7f080010;
        public static final int temperature_header=0x7f08000d;
        public static final int temperature_temperature=0x7f08000e;
        public static final int temperature_zipcode=0x7f08000f;
        public static final int upload_pdf_header=0x7f080045;
        public static final int upload_pdf_upload_pdf=0x7f080047;
        public static final int upload_pdf_view_pdf=0x7f080046;
        public static final int validationString=0x7f080051;
        public static final int weather_cloudy=0x7f080014;
        public static final int weather_dynamic=0x7f080017;
        public static final int weather_header=0x7f080011;
        public static final int weather_overcast=0x7f080015;
        public static final int weather_rainy=0x7f080013;
        public static final int weather_sunny=0x7f080012;
        public static final int weather_windy=0x7f080016;
        public static final int website_link=0x7f080005;
        public static final int website_url=0x7f080055;
        public static final int website_url_help=0x7f080056;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        /**  ============================================================
    Custom Dialog
    ============================================================ 
         */
        public static final int NewDialog=0x7f0a0002;
        public static final int Theme_CustomDialog=0x7f0a0003;
    }
}
